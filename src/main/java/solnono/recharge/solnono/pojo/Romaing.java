package solnono.recharge.solnono.pojo;

/**
 * One Romaing plan row of RDATA; same keys as FULLTT.
 */
public class Romaing extends FULLTT {
}
