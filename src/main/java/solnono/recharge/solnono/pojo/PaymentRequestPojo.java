package solnono.recharge.solnono.pojo;

/**
 * Reply of WalletRequest: the Error/Status/Time/Message shape of OtpVerify.
 */
public class PaymentRequestPojo extends OtpVerify {
}
