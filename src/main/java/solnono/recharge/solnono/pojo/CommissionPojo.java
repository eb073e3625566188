package solnono.recharge.solnono.pojo;

/**
 * Reply of commisiondeata.
 */
public class CommissionPojo {
}
