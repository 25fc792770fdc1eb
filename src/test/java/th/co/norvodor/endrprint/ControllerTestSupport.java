/*
 * Base class for controller tests. Before each test it binds the JNDI data sources, reloads the
 * test data and builds a MockMvc over the web application context. Its helpers post form
 * parameters and parse the JSON body. login runs LoginJsonController against the directory started
 * by StandInHosts and requires flagLogin 1 in the answer's first element, so later posts in that
 * session act as that user.
 */
package th.co.norvodor.endrprint;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import stubs.hosts.StandInHosts;

/**
 * Runs the controllers under the project's own Spring configuration, over the real database with
 * the test data reloaded before each test.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("file:src/main/webapp/WEB-INF/endrprint-servlet.xml")
public abstract class ControllerTestSupport {
	@Autowired
	private WebApplicationContext context;
	protected MockMvc mvc;

	@Before
	public void setUpMvc() throws Exception {
		// bind has to run before reload and before the MockMvc is built, because both the reload
		// and the application's JNDI lookups use the bound data sources; the reload gives every
		// test the same starting rows.
		TestDatabase.bind();
		TestDatabase.reload();
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	/** POSTs the name/value pairs in the session and reads the JSON answer. */
	protected JsonNode postForJson(MockHttpSession session, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url).session(session);
		// Params are read as name and value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Any status other than 200 fails the test here, before the body is parsed.
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readTree(body);
	}

	/** LoginJsonController's answer, checked against the directory stand-in. */
	protected JsonNode loginAnswer(MockHttpSession session, String userId, String password) throws Exception {
		StandInHosts.startDirectory();
		// The credentials travel as one JSON text in the user parameter, built by concatenation,
		// so quotes inside an id or password are not escaped.
		return postForJson(session, "/LoginJsonController", "user", "{\"userId\":\"" + userId + "\",\"userPassword\":\"" + password + "\"}");
	}

	/** A session logged in through LoginJsonController and the directory stand-in. */
	protected MockHttpSession login(String userId, String password) throws Exception {
		MockHttpSession session = new MockHttpSession();
		assertEquals("1", loginAnswer(session, userId, password).get(0).get("flagLogin").getTextValue());
		return session;
	}
}
