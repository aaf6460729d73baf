/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry reachable here serves
 * (the served io.github.jpush artifact is a server SDK without these classes): a custom
 * (pass-through) message as handed to JPushMessageService.onMessage. The app reads `extra`, a JSON
 * text whose messageType says what happened.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String contentType;
    /** The message's extra fields as a JSON object text, e.g. {"messageType":"shop_new_order"}. */
    public String extra;

    public CustomMessage() {
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
