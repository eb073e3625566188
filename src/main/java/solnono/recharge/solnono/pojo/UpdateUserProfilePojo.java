package solnono.recharge.solnono.pojo;

/**
 * An ERROR code and a MESSAGE, as AddmemberOtp.
 */
public class UpdateUserProfilePojo extends AddmemberOtp {
}
