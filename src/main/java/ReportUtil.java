/*
 * Null-safe helpers for report values: blank or null decimals become zero and blank strings become
 * empty, a ten-character bank account is split 3-1-5-1 with hyphens, and a rows-per-page size is
 * chosen from a page index and a row limit.
 */
import java.math.BigDecimal;

public class ReportUtil {

	public static BigDecimal getDecimal(BigDecimal value) {	
		if(isEmpty(value)) {
			return BigDecimal.ZERO;
		} else {
			return value;
		}
	}

	public static String getStr(String value) {
		if(isEmpty(value)) {
			return "";
		} else {
			return value;
		}		
	}
	
	public static boolean isEmpty(Object obj) {
		if (null != obj && !"".equals(obj.toString().trim())) {
			return false;
		}
		return true;
	}
	
/**
 * With limit 45, page is 2.25, so i=2 gives 20; i=3 gives 45%20=5, which is at most 10, so 10;
 * with limit 55, i=3 gives 15-1=14.
 */
public static int perRowsR3019(int i,int limit){
        
        int minSize = 10;
        int maxSize =  20;
        Double page = ((double)limit / (double)maxSize);
        if(i<page){
            return maxSize;
        }else if(i>=page){
           int modLimit = limit%maxSize;
           if(modLimit <=minSize){
               return minSize;
           }else{
               return modLimit-1;
           }
        }
        return minSize;
    }
 
    public static String formatBankAccount(String bankAccount){
        if(null == bankAccount || "".equals(bankAccount.toString().trim()) || (bankAccount.length()!=10))
            return bankAccount;
        else
            return bankAccount.substring(0,3)+"-"+bankAccount.substring(3, 4)+"-"+bankAccount.substring(4, 9)+"-"+bankAccount.substring(9, 10);
    }
	public static void main(String[] args) {
       
        System.out.println("JEDI JAME");
    }
}
