package app.config;

/**
 * Escapes text for use inside a single-quoted JavaScript string literal, as in
 * loadUrl("javascript: setContent('" + escape(text, true) + "')").
 */
public class JsStringEscaper {

    /**
     * Backslashes, both quote kinds and line breaks are escaped. With escapeSlash, '/' becomes
     * "\/" too, so a "</script>" in the text cannot end a script block. Null gives "".
     */
    public static String escape(String text, boolean escapeSlash) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                case '/':
                    sb.append(escapeSlash ? "\\/" : "/");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
