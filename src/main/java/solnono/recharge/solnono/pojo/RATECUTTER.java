package solnono.recharge.solnono.pojo;

/**
 * One RATECUTTER plan row of RDATA; same keys as FULLTT.
 */
public class RATECUTTER extends FULLTT {
}
