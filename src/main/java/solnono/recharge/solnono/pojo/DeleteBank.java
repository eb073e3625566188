package solnono.recharge.solnono.pojo;

/**
 * Reply of deletebankdata; same ERROR/MESSAGE keys as AddmemberOtp.
 */
public class DeleteBank extends AddmemberOtp {
}
