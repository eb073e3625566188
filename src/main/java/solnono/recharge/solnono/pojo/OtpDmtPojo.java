/*
 * Reply type that reuses every field of RegisterPojo without adding any.
 */
package solnono.recharge.solnono.pojo;

public class OtpDmtPojo extends RegisterPojo {
}
