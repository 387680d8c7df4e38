/*
 * Notifier that tags messages with "[sms]"; OrderService's notifier field names this bean.
 */
package cn.galrizo.example.notify;

import cn.galrizo.core.annotation.Component;

@Component
public class SmsNotifier implements Notifier {

    @Override
    public String send(String message) {
        return "[sms] " + message;
    }
}
