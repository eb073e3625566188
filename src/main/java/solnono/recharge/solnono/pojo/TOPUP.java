package solnono.recharge.solnono.pojo;

/**
 * One TOPUP plan row of RDATA; same keys as FULLTT.
 */
public class TOPUP extends FULLTT {
}
