/*
 * Validates form input. Each check* method tests its field in order: empty or blank first, then
 * format or length. It shows one toast naming the first problem and returns false. The isValid*
 * and validate methods with a Context only pass through to a check* method. The phone checks all
 * end in the same PHONE match on the trimmed text. The singleton holds no state of its own.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Checks what the user typed into forms. The check* / isValid* methods with a Context show a
 * Toast saying what is wrong and return false; isPhoneNumber and isValidPhone(String) only
 * answer.
 */
public class InputValidator2 {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Local part, "@", one or more domain labels, then a final label of at least two letters; the
     * match runs on the trimmed text.
     */
    public static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * Both bounds are inclusive: passwords of 6 and of 20 characters pass, and ones of 5 or 21
     * fail.
     */
    public static final int PASSWORD_MIN = 6;
    public static final int PASSWORD_MAX = 20;

    /**
     * Created lazily by getInstance; every field the methods read is static.
     */
    public static InputValidator2 instance;

    /**
     * Synchronized so that two threads calling first at the same time still share one instance.
     */
    public static synchronized InputValidator2 getInstance() {
        if (instance == null) {
            instance = new InputValidator2();
        }
        return instance;
    }

    public boolean isPhoneNumber(String phone) {
        // Trimming first lets surrounding spaces through; null gives false rather than an
        // exception.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public boolean checkPhone(String phone, Context context) {
        // Blank text gets the "enter" toast, not the format toast, because it is caught before the
        // pattern check.
        if (TextUtils.isEmpty(phone) || phone.trim().length() == 0) {
            toast(context, "请输入手机号");
            return false;
        }
        if (!isPhoneNumber(phone)) {
            toast(context, "手机号格式不正确");
            return false;
        }
        return true;
    }

    public boolean isValidPhone(String phone, Context context) {
        return checkPhone(phone, context);
    }

    /**
     * The class search takes the teacher's mobile number, so a class code is checked as one.
     */
    public boolean validate(String input, Context context) {
        return checkPhone(input, context);
    }

    public boolean checkPassword(String password, Context context) {
        if (TextUtils.isEmpty(password)) {
            toast(context, "请输入密码");
            return false;
        }
        // Length is counted on the raw, untrimmed string in chars, so leading and trailing spaces
        // count, and the space check below then rejects them.
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            toast(context, "密码长度为" + PASSWORD_MIN + "-" + PASSWORD_MAX + "位");
            return false;
        }
        // Only the plain space character is rejected; tabs and other whitespace pass this check.
        if (password.contains(" ")) {
            toast(context, "密码不能包含空格");
            return false;
        }
        return true;
    }

    public boolean checkCaptcha(String captcha, Context context) {
        if (TextUtils.isEmpty(captcha) || captcha.trim().length() == 0) {
            toast(context, "请输入验证码");
            return false;
        }
        return true;
    }

    public boolean checkEmail(String email, Context context) {
        if (TextUtils.isEmpty(email) || email.trim().length() == 0) {
            toast(context, "请输入邮箱地址");
            return false;
        }
        if (!EMAIL.matcher(email.trim()).matches()) {
            toast(context, "邮箱格式不正确");
            return false;
        }
        return true;
    }

    public boolean checkName(String name, Context context) {
        if (TextUtils.isEmpty(name) || name.trim().length() == 0) {
            toast(context, "请输入姓名");
            return false;
        }
        return true;
    }

    public boolean isValidName(String name, Context context) {
        return checkName(name, context);
    }

    public boolean checkArea(String area, Context context) {
        if (TextUtils.isEmpty(area) || area.trim().length() == 0) {
            toast(context, "请选择所在地区");
            return false;
        }
        return true;
    }

    public boolean checkAddress(String address, Context context) {
        if (TextUtils.isEmpty(address) || address.trim().length() == 0) {
            toast(context, "请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * The toast is made and shown at once, so callers need a thread that can show UI.
     */
    public void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
