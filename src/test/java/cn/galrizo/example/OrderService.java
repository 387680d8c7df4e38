/*
 * Builds an order message from three injected collaborators: the id counter, the repository and
 * the notifier chosen by bean name.
 */
package cn.galrizo.example;

import cn.galrizo.core.annotation.Component;
import cn.galrizo.example.notify.Notifier;
import cn.galrizo.inject.annotation.Inject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 订单服务：按类型、按唯一实现类、按 beanName 注入
 */
@Component
public class OrderService {

    @Inject
    private AtomicInteger orderSequence;
    @Inject
    private OrderRepository orderRepository;
    @Inject(beanName = "SmsNotifier")
    private Notifier notifier;

    /**
     * The fields stay null until injection runs, so calling this earlier throws
     * NullPointerException.
     */
    public String placeOrder(String item) {
        // Incrementing first means the counter's starting value is never used as an id.
        int id = orderSequence.incrementAndGet();
        int saved = orderRepository.save(id, item);
        return notifier.send("order #" + id + " placed: " + item + ", " + saved + " order(s) saved");
    }

    @Override
    public String toString() {
        return "OrderService{orderSequence=" + orderSequence
                + ", orderRepository=" + orderRepository.getClass().getSimpleName()
                + ", notifier=" + notifier.getClass().getSimpleName() + "}";
    }
}
