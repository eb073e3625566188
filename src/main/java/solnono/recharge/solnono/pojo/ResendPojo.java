/*
 * Reply type with exactly the fields of OtpVerify, adding none.
 */
package solnono.recharge.solnono.pojo;

public class ResendPojo extends OtpVerify {
}
