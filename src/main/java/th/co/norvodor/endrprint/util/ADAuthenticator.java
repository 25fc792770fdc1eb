package th.co.norvodor.endrprint.util;

import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.log4j.Logger;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

import th.co.norvodor.endrprint.dao.serviceImp.CommonServiceImp;
import th.co.norvodor.endrprint.dao.serviceInterface.CommonServiceInterface;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.model.bean.form.master.MstOperidTabForm;
import th.co.norvodor.endrprint.model.bean.master.MstOperidTabBean;
import th.co.norvodor.endrprint.model.hibernate.HibernateUtil;

/**
 * <p> Title : ADAuthenticator.java
 */
public class ADAuthenticator {
  //Active Directory Connection Constant  
  private static final String CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";   
  private static final String AUTHENTICATION = "simple";
  private static final String SEARCH_BASE = "DC=corpdomain,DC=example";
  private static final String PROVIDER_URL = TextContent.getEAppResourceBundle("ldap.providerUrl");
  private static final String ATTRIBUTE_FOR_USER = "sAMAccountName";
  private static final String DOMAIN = "corpdomain";
  public final String []ATTRIBUTES = {"name","physicalDeliveryOfficeName"};
  
  private static Logger log = Logger.getLogger(ADAuthenticator.class); 

  // escapes the characters that have a meaning inside an LDAP search filter
  private static String escapeLdapFilter(String value)
  {
    if (value == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (char c : value.toCharArray()) {
      switch (c) {
        case '\\': sb.append("\\5c"); break;
        case '*': sb.append("\\2a"); break;
        case '(': sb.append("\\28"); break;
        case ')': sb.append("\\29"); break;
        case '\u0000': sb.append("\\00"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
  
  //
  // this method attempts to authenticate against active directory
  // using the passed user name and password
  // 
  public static EndrUserLoginForm authenticate( String userId, String password )
  {
    try
    {
      // Create initial context
      if (password == null || password.length() == 0) {
        return null;
      }
      String filter = "(&(objectClass=person)(sAMAccountName="+escapeLdapFilter(userId)+"))"; 
      SearchControls searchCtls = new SearchControls();
      searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
      Hashtable environment = new Hashtable();
      environment.put(Context.INITIAL_CONTEXT_FACTORY,
              CONTEXT_FACTORY);
      environment.put(Context.PROVIDER_URL,
              PROVIDER_URL);
      environment.put(Context.SECURITY_AUTHENTICATION,
              AUTHENTICATION);
      environment.put(Context.SECURITY_PRINCIPAL,
              "corpdomain\\"+userId); //The entity performing this request
      environment.put(Context.SECURITY_CREDENTIALS,
              password); //The password
      EndrUserLoginForm userBean = null;
      LdapContext ctxGC;
      ctxGC = new InitialLdapContext(environment, null);
      
      NamingEnumeration answer = ctxGC.search( SEARCH_BASE, filter, searchCtls);
      while (answer.hasMoreElements()) {
        SearchResult sr = (SearchResult)answer.next();
        Attributes attributes = sr.getAttributes();
        userBean = new EndrUserLoginForm();
        userBean.setUserId(userId);
        userBean.setUserPassword(password);
        userBean.setFirstname(null==attributes.get("cn")?null:attributes.get("cn").get().toString());
      }
      ctxGC.close();
      return userBean;

    }
    catch( NamingException namingException )
    {
    	namingException.printStackTrace();
      return null;
    }
  }
  
  public static MstOperidTabForm queryAllUser( String userId, String password )
  {
      try
      {
        // Create initial context
        if (password == null || password.length() == 0) {
          return null;
        }
        String filter = "(&(objectClass=user))"; 
        SearchControls searchCtls = new SearchControls();
        searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        Hashtable environment = new Hashtable();
        environment.put(Context.INITIAL_CONTEXT_FACTORY,
                CONTEXT_FACTORY);
        environment.put(Context.PROVIDER_URL,
                PROVIDER_URL);
        environment.put(Context.SECURITY_AUTHENTICATION,
                AUTHENTICATION);
        environment.put(Context.SECURITY_PRINCIPAL,
                "corpdomain\\"+userId); //The entity performing this request
        environment.put(Context.SECURITY_CREDENTIALS,
                password); //The password
        MstOperidTabForm userBean  = new MstOperidTabForm();
        LdapContext ctxGC;
        ctxGC = new InitialLdapContext(environment, null);
        
        NamingEnumeration answer = ctxGC.search( SEARCH_BASE, filter, searchCtls);
        // hasMore, unlike hasMoreElements, throws when the server's size limit cuts the list short
        while (answer.hasMore()) {
          SearchResult sr = (SearchResult)answer.next();
          Attributes attributes = sr.getAttributes();
          
          userBean.setFirstName(null==attributes.get("cn")?null:attributes.get("cn").get().toString());
          userId = (String) attributes.get("sAMAccountName").get();
          userBean.setUserid(userId);
          CommonServiceInterface userService = new CommonServiceImp();
          userId=userId.toLowerCase();
          String userName = (String)attributes.get("cn").get();
          MstOperidTabBean user = (MstOperidTabBean)userService.searchClassByPK(new MstOperidTabBean(), userId.toLowerCase());
          if(null==user)
          {
            user = new MstOperidTabBean();
            user.setOperid("");
            user.setUserid(userId);
            user.setIdentifield(null);
            user.setOperName(userName);
            user.setLicienseName(userName);
            user.setDepcode(null);
            user.setDepartment(null);
            user.setTeam(null);
            user.setFlag(null);
            userService.updateTable(user);
            log.info("insert user id : "+userId+" : "+userName);
          } else{
            user.setOperName(userName);
            userService.updateTable(user);
            log.info("update user id : "+userId+" : "+userName);
          }
        }
        answer.close();
        ctxGC.close();
        return userBean;

      }
      catch( NamingException namingException )
      {
        namingException.printStackTrace();
        return null;
      }
    }
  
  public static MstOperidTabForm queryAllUser2( String userId, String password, String userUpdate )
  {
      try
      {
        // Create initial context
        if (password == null || password.length() == 0) {
          return null;
        }
        String filter = "(&(objectClass=person)(sAMAccountName="+escapeLdapFilter(userUpdate)+"))"; 
        SearchControls searchCtls = new SearchControls();
        searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        Hashtable environment = new Hashtable();
        environment.put(Context.INITIAL_CONTEXT_FACTORY,
                CONTEXT_FACTORY);
        environment.put(Context.PROVIDER_URL,
                PROVIDER_URL);
        environment.put(Context.SECURITY_AUTHENTICATION,
                AUTHENTICATION);
        environment.put(Context.SECURITY_PRINCIPAL,
                "corpdomain\\"+userId); //The entity performing this request
        environment.put(Context.SECURITY_CREDENTIALS,
                password); //The password
        MstOperidTabForm userBean  = new MstOperidTabForm();
        LdapContext ctxGC;
        ctxGC = new InitialLdapContext(environment, null);
        
        NamingEnumeration answer = ctxGC.search( SEARCH_BASE, filter, searchCtls);
        while (answer.hasMoreElements()) {
          SearchResult sr = (SearchResult)answer.next();
          Attributes attributes = sr.getAttributes();
          
          userBean.setFirstName(null==attributes.get("cn")?null:attributes.get("cn").get().toString());
          userId = (String) attributes.get("sAMAccountName").get();
          userBean.setUserid(userId);
        }
        ctxGC.close();
        return userBean;

      }
      catch( NamingException namingException )
      {
        namingException.printStackTrace();
        return null;
      }
    }
  
  
  public static void main(String[] args) throws Exception
  {
    String filterName = "sampleuser";
    String password = "<PASSWORD>";
    MstOperidTabForm usr = null;
    usr = queryAllUser( filterName, password);
    Session session =  HibernateUtil.getCurrentSession();
        String sql = "select * from user_login a \n where user_name is null ";  
        SQLQuery query = session.createSQLQuery(sql); 
        query.addEntity(MstOperidTabBean.class);
        List<MstOperidTabBean> list=query.list();
       
        for(MstOperidTabBean bean:list){
          usr = queryAllUser2( filterName, password,bean.getUserid());
        }
    if(null!=usr){
    	try{
        int test=1;
      }catch(Exception e){
        e.printStackTrace();
      }
    } 
  }
}
