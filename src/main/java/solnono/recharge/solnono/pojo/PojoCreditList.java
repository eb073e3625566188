/*
 * Field-less reply type; parsing fills nothing and keeps no keys.
 */
package solnono.recharge.solnono.pojo;

public class PojoCreditList {
}
