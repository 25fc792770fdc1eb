import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/** The Thai amount texts of VsmUtil (in the default package, so its test is there too). */
public class VsmUtilTest {

	@Test
	public void amountsInThaiKeepTheirSignAndRoundToSatang() {
		assertEquals("-๑,๒๓๔.๕๐", VsmUtil.getThaiNumber(new BigDecimal("-1234.50")));
		assertEquals(VsmUtil.getBathThai(BigDecimal.ZERO), VsmUtil.getBathThai(new BigDecimal("0.001")));
		assertEquals(VsmUtil.getBathThai(BigDecimal.ZERO), VsmUtil.getBathThai(new BigDecimal("0.0001")));
	}
}
