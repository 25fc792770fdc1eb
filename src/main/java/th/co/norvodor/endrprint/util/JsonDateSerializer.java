/*
 * Jackson serializer, registered as a Spring component, that writes a java.util.Date as one JSON
 * string: day/month/year alone, or with the time of day appended.
 */
package th.co.norvodor.endrprint.util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;
import org.springframework.stereotype.Component;

@Component
public class JsonDateSerializer extends JsonSerializer<Date>{
	Logger log = Logger.getLogger(JsonDateSerializer.class);

	@Override
	public void serialize(Date date, JsonGenerator gen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// SimpleDateFormat is not thread-safe, so each call has its own formatters.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", VSMUtil.LOCALE);
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", VSMUtil.LOCALE);
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", VSMUtil.LOCALE);
		
		String formattedDate=  dateFormat.format(date);
		// The date-only form is used only when the time reads exactly 00:00:00 in the JVM default
		// time zone, with milliseconds ignored; for example, 14:30:00 on 5 March 2024 gives
		// "05/03/2024 14:30:00".
		if(!"00:00:00".equals(timeFormat.format(date))){
			formattedDate=  dateFormat2.format(date);
		}
		gen.writeString(formattedDate);

	}

}
