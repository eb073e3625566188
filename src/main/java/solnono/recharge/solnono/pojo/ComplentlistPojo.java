package solnono.recharge.solnono.pojo;

/**
 * Reply of complentlistdata.
 */
public class ComplentlistPojo {
}
