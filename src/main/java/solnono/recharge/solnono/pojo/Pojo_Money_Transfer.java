/*
 * Declares no members, so any parsed JSON object maps to an empty instance.
 */
package solnono.recharge.solnono.pojo;

public class Pojo_Money_Transfer {
}
