/*
 * Keeps orders in memory keyed by id.
 */
package cn.galrizo.example;

import cn.galrizo.core.annotation.Component;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 内存中的订单仓库
 */
@Component
public class MemoryOrderRepository implements OrderRepository {

    private final Map<Integer, String> orders = new LinkedHashMap<>();

    @Override
    public int save(int id, String item) {
        orders.put(id, item);
        // Returns the distinct ids stored so far; saving an existing id replaces its item and
        // leaves the count unchanged.
        return orders.size();
    }
}
