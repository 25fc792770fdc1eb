/*
 * Stand-in for the company's Active Directory (a sign-in service this machine lacks): an in-memory
 * LDAP server (UnboundID) holding the users of directory.ldif. It accepts ADAuthenticator's bind
 * as "corpdomain\<user>" with that user's password, refuses any other password, and answers the
 * sAMAccountName search with the user's entry (cn among it).
 */
package stubs.hosts;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldif.LDIFReader;

public class DirectoryStandIn {
	static final String BASE = "dc=corpdomain,dc=example";
	static final String DOMAIN_PREFIX = "corpdomain\\";

	public static InMemoryDirectoryServer start(int port) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		// no schema: the directory's sAMAccountName is not in the standard one
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", port));
		final InMemoryDirectoryServer[] server = new InMemoryDirectoryServer[1];
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
				String bindName = request.getRequest().getBindDN();
				if (bindName.startsWith(DOMAIN_PREFIX)) {
					SearchResultEntry user = server[0].searchForEntry(BASE, SearchScope.SUB,
							Filter.createEqualityFilter("sAMAccountName", bindName.substring(DOMAIN_PREFIX.length())));
					if (user != null) {
						request.setRequest(new SimpleBindRequest(user.getDN(), request.getRequest().getPassword().getValue()));
					}
				}
			}
		});
		server[0] = new InMemoryDirectoryServer(config);
		server[0].importFromLDIF(true, new LDIFReader(DirectoryStandIn.class.getResourceAsStream("/directory.ldif")));
		server[0].startListening();
		return server[0];
	}
}
