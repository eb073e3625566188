package solnono.recharge.solnono.pojo;

/**
 * Reply of debitlistdata.
 */
public class DebitListPojo {
}
