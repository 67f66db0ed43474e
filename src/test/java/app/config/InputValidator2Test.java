/*
 * Exercises the validator's check methods, which return false and show a toast naming the problem,
 * and its plain predicates, which only answer true or false. Robolectric records each toast, so
 * the tests read the latest text and the running count, which starts at zero in each test.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputValidator2Test {

    private final Context context = RuntimeEnvironment.getApplication();
    private final InputValidator2 validator = InputValidator2.getInstance();

    @Test
    public void phoneMustBeElevenDigitsStartingWithOne() {
        assertFalse(validator.checkPhone("", context));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.checkPhone("23812345678", context));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A ten-digit number fails too; its toast is the third one, while its text is left
        // unchecked.
        assertFalse(validator.checkPhone("1381234567", context));
        assertEquals(3, ShadowToast.shownToastCount());
        // Eleven digits beginning with 1 pass, and a passing check adds no toast, so the count
        // stays at 3.
        assertTrue(validator.checkPhone("13812345678", context));
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void answeringChecksShowNoToast() {
        assertTrue(validator.isPhoneNumber("13812345678"));
        assertFalse(validator.isValidPhone("138"));
        // null gives false rather than an exception, and none of these three calls shows a toast.
        assertFalse(validator.isPhoneNumber(null));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void passwordLengthIsSixToTwenty() {
        // Both length bounds are inclusive: 5 and 21 characters fail, while 6 and 20 pass.
        assertFalse(validator.checkPassword("", context));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.checkPassword("12345", context));
        assertEquals("密码长度为6-20位", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.checkPassword("123456789012345678901", context));
        assertTrue(validator.checkPassword("123456", context));
        assertTrue(validator.checkPassword("12345678901234567890", context));
    }

    @Test
    public void emailNeedsNameAtDomain() {
        assertFalse(validator.checkEmail("", context));
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        // A domain without a dot after the @ is rejected, while a dotted name before the @ is
        // accepted.
        assertFalse(validator.checkEmail("user@example", context));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(validator.checkEmail("user.name@example.com", context));
    }

    @Test
    public void formFieldsMustNotBeBlank() {
        // Whitespace alone counts as missing and gives the same prompt as an empty name.
        assertFalse(validator.checkName("  ", context));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.checkArea("", context));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.checkAddress("", context));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(validator.checkCaptcha("", context));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(validator.checkCaptcha("1234", context));
    }
}
