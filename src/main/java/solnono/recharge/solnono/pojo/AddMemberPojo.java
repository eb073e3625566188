package solnono.recharge.solnono.pojo;

/**
 * Reply of addmemberdata; same keys as OtpVerify.
 */
public class AddMemberPojo extends OtpVerify {
}
