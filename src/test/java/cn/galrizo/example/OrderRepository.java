/*
 * Storage call OrderService makes; MemoryOrderRepository is its one implementation here.
 */
package cn.galrizo.example;

/**
 * 订单仓库，只有一个实现类
 */
public interface OrderRepository {

    int save(int id, String item);
}
