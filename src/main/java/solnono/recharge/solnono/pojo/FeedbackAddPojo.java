package solnono.recharge.solnono.pojo;

/**
 * Reply of addfeedbackdata.
 */
public class FeedbackAddPojo {
}
