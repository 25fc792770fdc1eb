package th.co.norvodor.endrprint.util.dbfactory;

/**
 * One column as DBGenerateFactory reads it: column name, Java type name, key flag and length.
 */
public class MetaBean {
	private String name;
	private String type;
	private boolean key;
	private int length;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The column name in camel case, for example BANK_ACCOUNT_NO gives bankAccountNo.
	 */
	public String getNameHLower() {
		return new DBGenerateFactory().getName(name, 1);
	}

	/**
	 * The camel-case name with its first letter upper-cased, for accessor names.
	 */
	public String getNameHUpper() {
		String lower = getNameHLower();
		return lower.substring(0, 1).toUpperCase() + lower.substring(1);
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * The Hibernate type name of the Java type; the mapping writers lower-case it.
	 */
	public String getHibernateType() {
		if ("BigDecimal".equals(type)) {
			return "big_decimal";
		}
		return type;
	}

	public void setKey(boolean key) {
		this.key = key;
	}

	public boolean isKey() {
		return key;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}
}
