/*
 * Checks a login against the directory through ADAuthenticator, then looks the user up in the
 * local user table. A directory user with no row there is inserted and then read back. On success
 * the user form is stored in the HTTP session under "@UserBeans", with
 * TextContent.DEPLOYMENT_VERSION under "dv", and flagLogin is "1". A rejected login or any
 * exception gives "0", and a failed insert gives "-1". Callers decide the outcome from flagLogin
 * alone.
 */
package th.co.norvodor.endrprint.controller.service;

import java.util.Date;

import org.apache.log4j.Logger;

import th.co.norvodor.endrprint.dao.serviceImp.CommonServiceImp;
import th.co.norvodor.endrprint.dao.serviceInterface.CommonServiceInterface;
import th.co.norvodor.endrprint.model.bean.form.master.EndrUserLoginForm;
import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;
import th.co.norvodor.endrprint.util.ADAuthenticator;
import th.co.norvodor.endrprint.util.SessionUtil;
import th.co.norvodor.endrprint.util.TextContent;
import th.co.norvodor.endrprint.util.VSMUtil;

public class LoginService { 
	private Logger log=Logger.getLogger(LoginService.class);
	CommonServiceInterface commonService =new CommonServiceImp();

	public EndrUserLoginForm authorizeUser(EndrUserLoginForm bean) {
		try {

			boolean authenAdFlag = false;
			EndrUserLoginForm userLogin=new EndrUserLoginForm();
			// bean is replaced by the authenticator's result, so every later step uses the userId
			// and firstname it returns rather than the submitted form; null means the directory
			// rejected the credentials.
			bean =ADAuthenticator.authenticate(bean.getUserId(), bean.getUserPassword());
			if(bean!=null) {
				authenAdFlag = true;
			}
			
			if(authenAdFlag) {
				userLogin=commonService.searchUserLoginBeanByUserId(bean.getUserId(), bean.getUserPassword());
				
				// A returned form whose userId is empty counts as not found, the same as null.
				if(userLogin != null && VSMUtil.isNotEmpty(userLogin.getUserId())) {//have user in database
					userLogin.setFlagLogin("1");//authorize success
					SessionUtil.getSession().setAttribute("@UserBeans", userLogin);
					SessionUtil.getSession().setAttribute("dv", TextContent.DEPLOYMENT_VERSION);
				}else {//have no user in database then save the AD user to table
					Date saveDate = new Date();
					// Only userId and firstname come from the directory; every other column gets a
					// fixed value, and both audit timestamps share saveDate so they match exactly.
					EndrUserLoginBean endrUserLoginBean = new EndrUserLoginBean();
					endrUserLoginBean.setUserId(bean.getUserId());
					endrUserLoginBean.setUserPassword("xxxxx");
					endrUserLoginBean.setFirstname(bean.getFirstname());
					endrUserLoginBean.setLastname("  ");
					endrUserLoginBean.setTel(null);
					endrUserLoginBean.setUserName(null);
					endrUserLoginBean.setCreateBy("Admin");
					endrUserLoginBean.setCreateDate(saveDate);
					endrUserLoginBean.setUpdateBy("Admin");
					endrUserLoginBean.setUpdateDate(saveDate);
					endrUserLoginBean.setOperId(null);
					

					boolean updateSuccess = commonService.updateTable(endrUserLoginBean);
					if(!updateSuccess) {
						userLogin = new EndrUserLoginForm();
						userLogin.setFlagLogin("-1");//user could not be saved to database.
						return userLogin;
					}else {
						// Reads back the row just inserted, so the session holds the form as the
						// database returns it rather than the locally built bean.
						userLogin = commonService.searchUserLoginBeanByUserId(bean.getUserId(), bean.getUserPassword());
						userLogin.setFlagLogin("1");//authorize success
						SessionUtil.getSession().setAttribute("@UserBeans", userLogin);
						SessionUtil.getSession().setAttribute("dv", TextContent.DEPLOYMENT_VERSION);
					}
				}
				
				SessionUtil.getPathFile("100000");
				
				return userLogin;
			}
			else {
				userLogin = new EndrUserLoginForm();
				userLogin.setFlagLogin("0");//user/password is wrong. 
				return userLogin;
			}
		} catch (Exception e) {
			log.error(e.toString(), e);
			EndrUserLoginForm userLogin = new EndrUserLoginForm();
			userLogin.setFlagLogin("0");//user/password is wrong. 
			return userLogin;
		}
	}
	
}
