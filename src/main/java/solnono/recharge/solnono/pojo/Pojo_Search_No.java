/*
 * Memberless class; parsing a reply into it keeps no values.
 */
package solnono.recharge.solnono.pojo;

public class Pojo_Search_No {
}
