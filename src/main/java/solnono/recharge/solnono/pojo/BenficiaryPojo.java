package solnono.recharge.solnono.pojo;

/**
 * Reply of the beneficiary calls; same keys as OtpVerify, with the code in Status.
 */
public class BenficiaryPojo extends OtpVerify {
}
