/*
 * Message-sending contract; MailNotifier and SmsNotifier each prefix a tag.
 */
package cn.galrizo.example.notify;

/**
 * 通知接口，有两个实现类
 */
public interface Notifier {

    String send(String message);
}
