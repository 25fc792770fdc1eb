/*
 * Drives the login, session, logout and cookie endpoints through the mock MVC that
 * ControllerTestSupport provides, and calls SessionCheckFilter directly with hand-built mock
 * requests. Login answers are JSON arrays whose first element carries flagLogin, "1" for accepted
 * and "0" for refused. The session attribute "@UserBeans" holds the user bean only after an
 * accepted login. TestDatabase reads user_login afterwards to check what a login leaves behind.
 */
package th.co.norvodor.endrprint.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import javax.servlet.http.Cookie;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import th.co.norvodor.endrprint.ControllerTestSupport;
import th.co.norvodor.endrprint.TestDatabase;
import th.co.norvodor.endrprint.controller.interceptor.SessionCheckFilter;
import th.co.norvodor.endrprint.model.bean.master.EndrUserLoginBean;
import th.co.norvodor.endrprint.util.TextContent;

/** Log in against the directory stand-in, the session answers, log out, cookies and the page filter. */
public class LoginJobsTest extends ControllerTestSupport {

	@Test
	public void firstLoginCreatesTheUserAndTheNextFindsIt() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// The session is created here, not inside the helper, so the test can afterwards read the
		// user bean that an accepted login stores in it.
		JsonNode user = loginAnswer(session, "sampleuser", "sample-pass").get(0);
		assertEquals("1", user.get("flagLogin").getTextValue());
		assertEquals("Sample User", user.get("firstname").getTextValue());
		assertEquals("D01", user.get("depcode").getTextValue());
		assertEquals("sampleuser", ((EndrUserLoginBean) session.getAttribute("@UserBeans")).getUserId());

		// A second login in a fresh session must find the row the first one wrote rather than
		// insert another. The count therefore stays 1, and the stored password is the fixed text
		// xxxxx, not the password that was sent.
		assertEquals("1", loginAnswer(new MockHttpSession(), "sampleuser", "sample-pass").get(0).get("flagLogin").getTextValue());
		assertEquals("1", TestDatabase.queryValue("SELECT count(*) FROM user_login WHERE user_id = 'sampleuser'"));
		assertEquals("xxxxx", TestDatabase.queryValue("SELECT user_password FROM user_login"));
	}

	@Test
	public void wrongEmptyOrUnknownLoginsAreRefused() throws Exception {
		// Covers a wrong password, an empty password and an unknown user. None of them may set the
		// session attribute, and none may create a user_login row, which the count after the loop
		// confirms.
		String[][] refused = { { "sampleuser", "wrong" }, { "sampleuser", "" }, { "nobody", "sample-pass" } };
		for (String[] login : refused) {
			MockHttpSession session = new MockHttpSession();
			assertEquals("0", loginAnswer(session, login[0], login[1]).get(0).get("flagLogin").getTextValue());
			assertNull(session.getAttribute("@UserBeans"));
		}
		assertEquals("0", TestDatabase.queryValue("SELECT count(*) FROM user_login"));
	}

	@Test
	public void checkLoginAnswersTheDeploymentVersion() throws Exception {
		// The answer is a one-element array holding only the deployment version text.
		JsonNode answer = postForJson(login("sampleuser", "sample-pass"), "/json/doCheckLogin");
		assertEquals(1, answer.size());
		assertEquals(TextContent.DEPLOYMENT_VERSION, answer.get(0).getTextValue());
	}

	@Test
	public void sessionLoginAnswersTheUserOrOneWithoutLogin() throws Exception {
		// For a logged-in session the answer is positional: index 0 is the user, index 2 is
		// boolean true and index 3 is the department code. A session without a login instead gets
		// an array whose first element is the number 1.
		JsonNode answer = postForJson(login("sampleuser", "sample-pass"), "/json/getSessionLogin");
		assertEquals("sampleuser", answer.get(0).get("userId").getTextValue());
		assertTrue(answer.get(2).getBooleanValue());
		assertEquals("D01", answer.get(3).getTextValue());

		assertEquals(1, postForJson(new MockHttpSession(), "/json/getSessionLogin").get(0).getIntValue());
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		MockHttpSession session = login("sampleuser", "sample-pass");
		// Logout is checked only by its effect: the very same MockHttpSession object must end up
		// invalidated.
		mvc.perform(post("/logoutJsonController").session(session));
		assertTrue(session.isInvalid());
	}

	@Test
	public void cookieControllerSetsAndReturnsTheColour() throws Exception {
		// With flag 1, classId goes into the color cookie and ipAddress into the ip cookie, and
		// the body is empty. With flag 0, the color cookie sent back becomes the body and no ip
		// cookie is set.
		MockHttpServletResponse first = mvc.perform(post("/getCookieController").param("classId", "blue").param("flag", "1")
				.param("ipAddress", "10.0.0.9")).andReturn().getResponse();
		assertEquals("blue", first.getCookie("color").getValue());
		assertEquals("10.0.0.9", first.getCookie("ip").getValue());
		assertEquals("", first.getContentAsString());

		MockHttpServletResponse second = mvc.perform(post("/getCookieController").param("flag", "0").param("ipAddress", "10.0.0.9")
				.cookie(new Cookie("color", "blue"), new Cookie("ip", "10.0.0.9"))).andReturn().getResponse();
		assertEquals("blue", second.getContentAsString());
		assertNull(second.getCookie("ip"));
	}

	@Test
	public void pagesNeedALoginButTheLoginPageOpens() throws Exception {
		// Context path and servlet path are set separately, the way a container splits the URI.
		MockHttpServletRequest page = new MockHttpServletRequest("GET", "/endrprint/ENDR001.jsp");
		page.setContextPath("/endrprint");
		page.setServletPath("/ENDR001.jsp");
		MockHttpServletResponse redirected = new MockHttpServletResponse();
		// A MockFilterChain records the request it is handed. getRequest() staying null proves the
		// filter stopped the chain after redirecting to the login route on the same scheme, host
		// and port, here http and 80.
		MockFilterChain stopped = new MockFilterChain();
		new SessionCheckFilter().doFilter(page, redirected, stopped);
		assertEquals("http://localhost:80/endrprint/index.jsp#/login", redirected.getRedirectedUrl());
		assertNull(stopped.getRequest());

		MockHttpServletRequest loginPage = new MockHttpServletRequest("GET", "/endrprint/index.jsp");
		loginPage.setContextPath("/endrprint");
		loginPage.setServletPath("/index.jsp");
		MockFilterChain opened = new MockFilterChain();
		new SessionCheckFilter().doFilter(loginPage, new MockHttpServletResponse(), opened);
		assertFalse(opened.getRequest() == null);

		// a login word in a path parameter opens nothing, and an HTTPS visitor is sent to HTTPS
		MockHttpServletRequest disguised = new MockHttpServletRequest("GET", "/endrprint/ENDR001.jsp;login");
		disguised.setContextPath("/endrprint");
		disguised.setServletPath("/ENDR001.jsp");
		disguised.setScheme("https");
		disguised.setServerPort(443);
		MockHttpServletResponse redirectedSecure = new MockHttpServletResponse();
		// Only the redirect URL is checked for this request, not whether the chain ran.
		new SessionCheckFilter().doFilter(disguised, redirectedSecure, new MockFilterChain());
		assertEquals("https://localhost:443/endrprint/index.jsp#/login", redirectedSecure.getRedirectedUrl());

		// The same page request that was redirected reaches the chain once a logged-in session is
		// attached, so the session alone decides the outcome.
		page.setSession(login("sampleuser", "sample-pass"));
		MockFilterChain passed = new MockFilterChain();
		new SessionCheckFilter().doFilter(page, new MockHttpServletResponse(), passed);
		assertFalse(passed.getRequest() == null);
	}
}
