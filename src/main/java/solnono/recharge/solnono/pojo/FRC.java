package solnono.recharge.solnono.pojo;

/**
 * One FRC plan row of RDATA; same keys as FULLTT.
 */
public class FRC extends FULLTT {
}
