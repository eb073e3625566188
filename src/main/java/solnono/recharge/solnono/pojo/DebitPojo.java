package solnono.recharge.solnono.pojo;

/**
 * Reply of debitrequest.
 */
public class DebitPojo {
}
