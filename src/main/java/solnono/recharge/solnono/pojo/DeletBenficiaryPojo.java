package solnono.recharge.solnono.pojo;

/**
 * Reply of delete_verify_Otp.
 */
public class DeletBenficiaryPojo {
}
