/*
 * Notifier that tags messages with "[mail]"; OrderService's named injection does not select it.
 */
package cn.galrizo.example.notify;

import cn.galrizo.core.annotation.Component;

@Component
public class MailNotifier implements Notifier {

    @Override
    public String send(String message) {
        return "[mail] " + message;
    }
}
