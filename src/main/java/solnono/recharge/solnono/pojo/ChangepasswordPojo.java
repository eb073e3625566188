package solnono.recharge.solnono.pojo;

/**
 * Reply of changepassworddata and changepin; same keys as OtpVerify.
 */
public class ChangepasswordPojo extends OtpVerify {
}
