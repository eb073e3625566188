package solnono.recharge.solnono.pojo;

/**
 * One SM plan row of RDATA; same keys as FULLTT.
 */
public class SM extends FULLTT {
}
