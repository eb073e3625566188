/*
 * Callback that hands a price string to whatever implements it.
 */
package solnono.recharge.solnono;

public interface RofferInterface {
    void price(String price);
}
