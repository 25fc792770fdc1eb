package th.co.norvodor.endrprint.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtil {

	/**
	 * The Gson that reads the screens' JSON parameters. Dates arrive as dd/MM/yyyy.
	 */
	public static Gson getGsonInstance() {
		return new GsonBuilder().setDateFormat(VSMUtil.FORMAT_DATE).create();
	}

}
