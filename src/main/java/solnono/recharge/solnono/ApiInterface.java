/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Each method maps to one path and
 * returns an unexecuted Call, whose response body is parsed into the named pojo by the Retrofit
 * instance's converter. Most methods are form-encoded POSTs, and many carry a session token plus a
 * Version field. A few are GETs that put member credentials in the query string. Several paths are
 * declared more than once with different field sets (RechargeReport, Searchno, DMTOTPRequest,
 * AddBeneficary, OperatorFetch), so a single path is sent different bodies depending on which
 * method is called.
 */
package solnono.recharge.solnono;

import solnono.recharge.solnono.pojo.AboutUsPojo;
import solnono.recharge.solnono.pojo.AddMemberPojo;
import solnono.recharge.solnono.pojo.AddbankPojo;
import solnono.recharge.solnono.pojo.AddmemberOtp;
import solnono.recharge.solnono.pojo.Admin_Pojo;
import solnono.recharge.solnono.pojo.BankDetalePojo;
import solnono.recharge.solnono.pojo.BenficiaryPojo;
import solnono.recharge.solnono.pojo.BillFactchPojo;
import solnono.recharge.solnono.pojo.BillFatchPojonew;
import solnono.recharge.solnono.pojo.BillInfoPojo;
import solnono.recharge.solnono.pojo.BookComplentPojo;
import solnono.recharge.solnono.pojo.ChangepasswordPojo;
import solnono.recharge.solnono.pojo.CircleListPojo;
import solnono.recharge.solnono.pojo.CommissionPojo;
import solnono.recharge.solnono.pojo.ComplentlistPojo;
import solnono.recharge.solnono.pojo.ContactPojo;
import solnono.recharge.solnono.pojo.CreditrechargPojo;
import solnono.recharge.solnono.pojo.DMTBankListPojo;
import solnono.recharge.solnono.pojo.DMTListPojo;
import solnono.recharge.solnono.pojo.DMTPojo;
import solnono.recharge.solnono.pojo.DashBordPojo;
import solnono.recharge.solnono.pojo.DebitListPojo;
import solnono.recharge.solnono.pojo.DebitPojo;
import solnono.recharge.solnono.pojo.DeletBenficiaryPojo;
import solnono.recharge.solnono.pojo.DeleteBank;
import solnono.recharge.solnono.pojo.DthHaeavePojo;
import solnono.recharge.solnono.pojo.FeedbackAddPojo;
import solnono.recharge.solnono.pojo.ForgotPasswordPojo;
import solnono.recharge.solnono.pojo.FundRequesPojo;
import solnono.recharge.solnono.pojo.InfoDthPojo;
import solnono.recharge.solnono.pojo.LogInPojo;
import solnono.recharge.solnono.pojo.ModePojo;
import solnono.recharge.solnono.pojo.OpretorFatchPojo;
import solnono.recharge.solnono.pojo.OpretorsPojo;
import solnono.recharge.solnono.pojo.OtpDmtPojo;
import solnono.recharge.solnono.pojo.OtpVerify;
import solnono.recharge.solnono.pojo.PackageListPojo;
import solnono.recharge.solnono.pojo.PakagePojo;
import solnono.recharge.solnono.pojo.PaymentRequestPojo;
import solnono.recharge.solnono.pojo.PojoBrowser;
import solnono.recharge.solnono.pojo.PojoCreditList;
import solnono.recharge.solnono.pojo.PojoOtpRequest;
import solnono.recharge.solnono.pojo.PojoRemitterValidate;
import solnono.recharge.solnono.pojo.PojoRoffer;
import solnono.recharge.solnono.pojo.PojoStateList;
import solnono.recharge.solnono.pojo.Pojo_AddBeneficiary;
import solnono.recharge.solnono.pojo.Pojo_Beneficiary_Bank_List;
import solnono.recharge.solnono.pojo.Pojo_Money_Transfer;
import solnono.recharge.solnono.pojo.Pojo_Register;
import solnono.recharge.solnono.pojo.Pojo_Search_No;
import solnono.recharge.solnono.pojo.RechargPojo;
import solnono.recharge.solnono.pojo.RechargReportPojo;
import solnono.recharge.solnono.pojo.RegisterPojo;
import solnono.recharge.solnono.pojo.ResendPojo;
import solnono.recharge.solnono.pojo.SearchBydatePojo;
import solnono.recharge.solnono.pojo.SlabPojo;
import solnono.recharge.solnono.pojo.SupportPojo;
import solnono.recharge.solnono.pojo.TransectionPojo;
import solnono.recharge.solnono.pojo.UpdateBankPojo;
import solnono.recharge.solnono.pojo.UpdateUserProfilePojo;
import solnono.recharge.solnono.pojo.UserListPojo;
import solnono.recharge.solnono.pojo.UserProfilePojo;
import solnono.recharge.solnono.pojo.UserdataPojo;
import solnono.recharge.solnono.pojo.UserpaymentrequestPojo;
import solnono.recharge.solnono.pojo.VerfyBenePojo;
import solnono.recharge.solnono.pojo.WalletRequestUpdatePojo;
import solnono.recharge.solnono.pojo.YourBankListPojo;
import solnono.recharge.solnono.pojo.automatic_fetch_operator_pojo;
import solnono.recharge.solnono.pojo.slider_pojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface with a dynamic proxy created by create(ApiInterface.class).
 * Every method needs exactly one HTTP method annotation. Each returned Call runs once through
 * execute or enqueue, and retrying needs clone().
 */
public interface ApiInterface {
    @FormUrlEncoded
    @POST("Login")
    Call<LogInPojo> loginrequest(@Field("Name") String name, @Field("Pass") String pass, @Field("Version") String version, @Field("IMEI") String userbrowser, @Field("FireToken") String tokenavlue);


    /**
     * Sends the token as the Tokenid query parameter, which Retrofit URL-encodes and omits
     * entirely when null. The path is spelled SilderList exactly as it stands.
     */
    @GET("SilderList")
    Call<slider_pojo> slider_pojo_method(@Query("Tokenid") String tokenID);



    /**
     * This GET carries only apimember_id and no session token, so the caller must supply the
     * member id itself.
     */
    @GET("CircleList")
    Call<CircleListPojo> circlelist(@Query("apimember_id") String aapimember_id);


    /**
     * Form POST to OperatorFetch. geopretors declares the same path as a GET with query
     * parameters, so the HTTP method and the encoding tell the two requests apart. Keys are case
     * sensitive: STATUS, Circle and CircleCode are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("OperatorFetch")
    Call<automatic_fetch_operator_pojo> automatic_fetch_operator_method(@Field("STATUS") String status,
                                                                        @Field("Mobile") String Mobile,
                                                                        @Field("Operator") String operator,
                                                                        @Field("Circle") String Circle,
                                                                        @Field("CircleCode") String Circode);


    /**
     * The mode key is lowercase.
     */
    @FormUrlEncoded
    @POST("Operator")
    Call<OpretorsPojo> opretorsdetaile(@Field("Tokenid") String TokenID,
                                       @Field("mode")String mode,
                                       @Field("Version")String version);


    /**
     * The OTP and the new password travel in one body together with Mobileno, and no Tokenid field
     * is sent.
     */
    @FormUrlEncoded
    @POST("ForgetPass")
    Call<ForgotPasswordPojo> forgetpasswordvalue(@Field("Mobileno")String mobile,
                                                 @Field("Password")String pass,
                                                 @Field("Version")String version,
                                                 @Field("OTP")String otp);


    /**
     * Retrofit form-encodes each value itself, so a password containing & or = is percent-escaped
     * automatically. Pre-encoding it would double-encode it.
     */
    @FormUrlEncoded
    @POST("ChangePass")
    Call<ChangepasswordPojo> changepassworddata(@Field("Tokenid") String TokenID,
                                                @Field("OldPassword")String oldpass,
                                                @Field("Password")String newpass,
                                                @Field("Version")String version);


    /**
     * Pincode comes before LName in the argument list, so positional callers must follow this
     * order and not the natural first-name/last-name order.
     */
    @FormUrlEncoded
    @POST("Registercustomer")
    Call<Pojo_Register> register_callback(@Field("Tokenid") String TokenID,
                                          @Field("Mobileno")String Mobileno,
                                          @Field("FName")String FName,
                                          @Field("Pincode")String Pincode,
                                          @Field("LName")String LName);


    /**
     * Shares ChangepasswordPojo with changepassworddata, so the PIN change and the password change
     * are parsed into the same response shape. The keys are OldPin and NewPin.
     */
    @FormUrlEncoded
    @POST("ChangePin")
    Call<ChangepasswordPojo> changepin(@Field("Tokenid") String tokenID,
                                       @Field("OldPin")String oldpin,
                                       @Field("NewPin")String newpin,
                                       @Field("Version")String version);


    /**
     * Returns PojoOtpRequest, the same type as otpRequest. The OTP is submitted in the same body
     * as the account details. DOB is sent verbatim, so its format is whatever string the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("RegisterUser")
    Call<PojoOtpRequest> register(@Field("Mobileno") String Mobileno,
                                  @Field("Email") String Email,
                                  @Field("Name") String name,
                                  @Field("Password") String Password,
                                  @Field("DOB") String dob,
                                  @Field("OTP") String otp);


    /**
     * Sends only Mobileno and Email, with no token and no Version field.
     */
    @FormUrlEncoded
    @POST("OTPRequest")
    Call<PojoOtpRequest> otpRequest(@Field("Mobileno") String Mobileno,
                                    @Field("Email") String Email);


    /**
     * The key here is MobileNo with a capital N, while otpRequest and register use Mobileno. Form
     * keys are case sensitive, so the two spellings reach the server as different fields.
     */
    @FormUrlEncoded
    @POST("OTPVerify")
    Call<OtpVerify> otpverify(@Field("MobileNo") String MobileNo,
                              @Field("Version") String version,
                              @Field("IMEI") String imei,
                              @Field("OTP") String otp);


    /**
     * Posts only MobileNo and Version, with the same capitalised key as otpverify.
     */
    @FormUrlEncoded
    @POST("ResendOTP")
    Call<ResendPojo> resendrequest(@Field("MobileNo")String Mobileno,
                                   @Field("Version")String version);


    /**
     * GET whose api_password travels in the query string alongside apimember_id, mobile_no and
     * operator_code. Version is capitalised while the other query keys are lower case.
     */
    @GET("RofferCheck")
    Call<PojoRoffer> getOffer(@Query("apimember_id") String apimemberId,
                              @Query("api_password") String apipassword,
                              @Query("mobile_no") String mobileno,
                              @Query("operator_code") String operator_code,
                              @Query("Version") String Version);


    @FormUrlEncoded
    @POST("PlanCircleCode")
    Call<PojoStateList> statelist(@Field("i") int i);


    /**
     * First of four methods on RechargeReport, and it sends only the token, paging and Version.
     * For example, pagenember 2 and pagsize 20 encode as PageNumber=2&PageSize=20. Whether pages
     * start at 0 or 1 is not fixed here.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> rechargreportdata(@Field("Tokenid") String tokenID,
                                                    @Field("PageNumber") int pagenember,
                                                    @Field("PageSize") int pagsize,
                                                    @Field("Version") String version);


    /**
     * Same path and response type as rechargreportdata, with a MobileNo field added next to the
     * paging fields to narrow the report to one number.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> search_recharge_callback(@Field("Tokenid") String tokenId,
                                                    @Field("MobileNo") String mobileno,
                                                    @Field("PageNumber") int pagenomber,
                                                    @Field("PageSize") int pagsize,
                                                    @Field("Version") String version);


    /**
     * Same path again, but with a Startdate/Enddate range instead of paging. The response is
     * parsed into SearchBydatePojo rather than RechargReportPojo, so the body returned for this
     * field set must fit that type. Dates are plain strings with no format enforced here.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<SearchBydatePojo> search_recharge_date_callback(@Field("Tokenid") String tokenId,
                                                    @Field("MobileNo") String mobileno,
                                                    @Field("Startdate") String startdate,
                                                         @Field("Enddate") String enddate,
                                                    @Field("Version") String version);


    /**
     * Fourth RechargeReport variant, using a lowercase status key plus a date range. The Version
     * field is filled from the parameter named moile, and the result parses into
     * RechargReportPojo.
     */
    @FormUrlEncoded
    @POST("RechargeReport")
    Call<RechargReportPojo> successrechargreport(@Field("Tokenid") String tokenId,
                                                 @Field("status") String status,
                                                 @Field("Startdate") String Startdate,
                                                 @Field("Enddate") String Enddate,
                                                 @Field("Version") String moile);


    /**
     * Posts the token and Version to Profile, and the result parses into UserProfilePojo.
     */
    @FormUrlEncoded
    @POST("Profile")
    Call<UserProfilePojo> userprofiledata(@Field("Tokenid") String tokenid,
                                          @Field("Version") String version);


    /**
     * Paged like rechargreportdata, with the same PageNumber and PageSize int keys, but Version is
     * the last field.
     */
    @FormUrlEncoded
    @POST("ComplainList")
    Call<ComplentlistPojo> complentlistdata(@Field("Tokenid") String tokenid,
                                            @Field("PageNumber") int PageNumber,
                                            @Field("PageSize") int PageSize,
                                            @Field("Version")String version);



    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * dropping any path the base URL has, unlike relative paths such as Login. Amount is a String,
     * so no numeric check or formatting happens here. The CricleID key is spelled as written.
     */
    @FormUrlEncoded
    @POST("/Recharge/RechargeCall1")
    Call<RechargPojo> recharg(@Field("Tokenid") String Tokenid,
                              @Field("Operator") String Operator,
                              @Field("Amount") String Amount,
                              @Field("Mobileno") String Mobileno,
                              @Field("CricleID") String CricleID,
                              @Field("Pin") String Pin,
                              @Field("Version")String version);


    /**
     * Also root-absolute under /Recharge, and it uses TokenID and MobileNo rather than the Tokenid
     * and Mobileno keys used elsewhere. Any of Optional1 to Optional4 passed as null is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("/Recharge/billpayment")
    Call<RechargPojo> billpayment(@Field("TokenID") String TokenID,
                              @Field("MobileNo") String MobileNo,
                              @Field("Operator") String Operator,
                              @Field("CricleID") String CricleID,
                              @Field("Amount") String Amount,
                              @Field("Pin") String Pin,
                                  @Field("AccountNo") String AccountNo,
                              @Field("Version")String version,
                                  @Field("Optional1")String Optional1,
                                  @Field("Optional2")String Optional2,
                                  @Field("Optional3")String Optional3,
                                  @Field("Optional4")String Optional4);



    /**
     * The title key is Feedbacktitle with a lower-case t, and no Version field is sent.
     */
    @FormUrlEncoded
    @POST("FeedBackDetail")
    Call<FeedbackAddPojo> addfeedbackdata(@Field("Tokenid") String tokenid,
                                          @Field("Feedbacktitle") String FeedbackTitle,
                                          @Field("Message") String message);


    /**
     * BillInfoPojo is also the response type of billsubmitdata, so the info lookup and the payment
     * submit share one parsed shape.
     */
    @FormUrlEncoded
    @POST("BillInfo")
    Call<BillInfoPojo> biilinfodata(@Field("Tokenid") String tokenid,
                                          @Field("Opcode") String Opcode);


    /**
     * Relative path BillFetchinfo, separate from billfetchnew, which posts to the root-absolute
     * /Recharge/FetchBill with a different field set.
     */
    @FormUrlEncoded
    @POST("BillFetchinfo")
    Call<BillFactchPojo>billfatchdata(@Field("Tokenid") String tokenid,
                                @Field("Opcode") String opcode,
                                @Field("Accountno") String accountno,
                                @Field("Customerno") String customerno);

    /**
     * Takes the same twelve keys, in the same order, as billpayment, so a caller can pass one
     * argument list to both. Only the path and the BillFatchPojonew response type differ.
     */
    @FormUrlEncoded
    @POST("/Recharge/FetchBill")
    Call<BillFatchPojonew>billfetchnew(@Field("TokenID") String TokenID,
                                       @Field("MobileNo") String MobileNo,
                                       @Field("Operator") String Operator,
                                       @Field("CricleID") String CricleID,
                                       @Field("Amount") String Amount,
                                       @Field("Pin") String Pin,
                                       @Field("AccountNo") String AccountNo,
                                       @Field("Version")String version,
                                       @Field("Optional1")String Optional1,
                                       @Field("Optional2")String Optional2,
                                       @Field("Optional3")String Optional3,
                                       @Field("Optional4")String Optional4);


    /**
     * Thirteen fields. The amount key here is Amt, not Amount, and chanl, mode, refid and
     * ourtxnid1 are lower case exactly as written.
     */
    @FormUrlEncoded
    @POST("BillPay")
    Call<BillInfoPojo>billsubmitdata(@Field("Tokenid") String tokenid,
                                           @Field("Opcode") String opcode,
                                           @Field("Accountno") String accountno,
                                           @Field("Customerno") String customerno,
                                           @Field("Amt") String amt,
                                           @Field("Pin") String pin,
                                           @Field("IP") String ip,
                                           @Field("chanl") String chanl,
                                           @Field("mode") String mode,
                                           @Field("refid") String refid,
                                           @Field("ourtxnid1") String ourtxnid1,
                                           @Field("CustomerName") String customer_name,
                                           @Field("Version") String version);


    /**
     * Version comes before the paging ints in this argument list, whereas rechargreportdata takes
     * Version last. Positional callers must follow the order declared here.
     */
    @FormUrlEncoded
    @POST("TransactionReport")
    Call<TransectionPojo> transectiondata(@Field("Tokenid") String tokenId,
                                          @Field("Version") String version,
                                          @Field("PageNumber") int Pagenumber,
                                          @Field("PageSize") int pagesize);




    /**
     * The Version field is filled from the parameter named comapny. Only the key string reaches
     * the server.
     */
    @FormUrlEncoded
    @POST("AdminParentDetail")
    Call<Admin_Pojo> admindetail_method(@Field("Tokenid") String TokenID,
                                        @Field("Version") String comapny);


    /**
     * Posts the token and Version to DashboardHome, and the result parses into DashBordPojo.
     */
    @FormUrlEncoded
    @POST("DashboardHome")
    Call<DashBordPojo> dashbourdhome(@Field("Tokenid") String TokenId,
                                     @Field("Version") String version);



    /**
     * Amount is a String and TYPE is upper case, while SMS carries a string flag whose values are
     * not constrained here.
     */
    @FormUrlEncoded
    @POST("Wallet")
    Call<CreditrechargPojo> creditreportrequest(@Field("Tokenid") String TokenId,
                                                @Field("UserID") String userid,
                                                @Field("Amount") String amount,
                                                @Field("TYPE") String type,
                                                @Field("Version") String version,
                                                @Field("SMS") String sms);



    /**
     * The key here is lowercase version, unlike the Version key used elsewhere. Form keys are case
     * sensitive, so this is a distinct field on the wire.
     */
    @FormUrlEncoded
    @POST("WalletRequestTOme")
    Call<UserpaymentrequestPojo>userpaymentrequset(@Field("Tokenid") String TokenId,
                                                   @Field("version") String version);


    /**
     * Seven fields, with the reference key spelled RefrenceNo. A null bankid or refreno is omitted
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("WalletRequest")
    Call<PaymentRequestPojo>wallet_reqSubmit_callback(@Field("Tokenid") String tokenId,
                                                      @Field("RequestTo") String requestto,
                                                      @Field("Amount") String amount,
                                                      @Field("Mode") String mode,
                                                      @Field("Bankid") String bankid,
                                                      @Field("RefrenceNo") String refreno,
                                                      @Field("Version") String version);


    /**
     * Posts the token and Version to FundRequestList, and the result parses into FundRequesPojo.
     */
    @FormUrlEncoded
    @POST("FundRequestList")
    Call<FundRequesPojo> fund_list_callback(@Field("Tokenid") String tokenid,
                                            @Field("Version") String version);




    /**
     * The path is upper case, and URL paths are case sensitive, so MEMBERLIST must stay exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("MEMBERLIST")
    Call<UserListPojo> userlistdata(@Field("Tokenid") String TokenId,
                                        @Field("Version") String comapny);


    /**
     * Sends formdate as a raw string and no Version field.
     */
    @FormUrlEncoded
    @POST("UserDayBook")
    Call<UserdataPojo> userdaybook(@Field("Tokenid") String TokenId,
                                   @Field("formdate") String formdate);


    /**
     * WalletReqID identifies the request to change, and Status carries the new state as a plain
     * string.
     */
    @FormUrlEncoded
    @POST("WalletRequestUpdate")
    Call<WalletRequestUpdatePojo> walletrequsetupdate(@Field("Tokenid") String tokenid,
                                                      @Field("WalletReqID") String Walletreqid,
                                                      @Field("Status") String status,
                                                      @Field("Version") String version);


    @FormUrlEncoded
    @POST("CreditList")
    Call<PojoCreditList> credit_list_callback(@Field("Tokenid") String tokenid);


    /**
     * Also token-only, and it returns DebitListPojo, a type separate from the credit list's
     * PojoCreditList.
     */
    @FormUrlEncoded
    @POST("DebitList")
    Call<DebitListPojo> debitlistdata(@Field("Tokenid") String tokenid);


    /**
     * Searchno is declared three times, here and in remitter_callback and beneficiarylist_call,
     * with identical keys and return type. All three therefore build the same request.
     */
    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> search_callback(@Field("Tokenid") String tokenid,
                                   @Field("Mobileno") String Mobileno);


    /**
     * Agent_id and a lowercase transfertype key are sent, and Amount stays a String, so no numeric
     * parsing happens before sending.
     */
    @FormUrlEncoded
    @POST("newWalletTopupdebit")
    Call<DebitPojo> debitrequest(@Field("Tokenid") String tokenid,
                                 @Field("Agent_id") String agentid,
                                 @Field("Amount") String Amount,
                                 @Field("transfertype")String transfertype);


    /**
     * RecID names the record being complained about, and Remark is free text that Retrofit
     * form-encodes.
     */
    @FormUrlEncoded
    @POST("BookComplain")
    Call<BookComplentPojo> complaint_callback(@Field("Tokenid") String TokenID,
                                              @Field("RecID") String recid,
                                              @Field("Remark") String Remark,
                                              @Field("Version") String version);


    /**
     * Like admindetail_method, the Version field is filled from a parameter named comapny.
     */
    @FormUrlEncoded
    @POST("Support")
    Call<SupportPojo> Support_method(@Field("Tokenid") String TokenID,
                                     @Field("Version") String comapny);


    /**
     * Posts the token and the comapny value as Version, and the result parses into CommissionPojo.
     */
    @FormUrlEncoded
    @POST("Commission")
    Call<CommissionPojo> commisiondeata(@Field("Tokenid") String TokenID,
                                  @Field("Version") String comapny);


    /**
     * Token-only, with no Version field, unlike the neighbouring Support and Contact calls.
     */
    @FormUrlEncoded
    @POST("AboutUs")
    Call<AboutUsPojo> aboutusdetail(@Field("Tokenid") String TokenID);


    /**
     * Posts the token and the comapny value as Version to Contact, and the result parses into
     * ContactPojo.
     */
    @FormUrlEncoded
    @POST("Contact")
    Call<ContactPojo> contactdetail(@Field("Tokenid") String TokenID,
                                    @Field("Version") String comapny);



    /**
     * Adds an Operator field to the token and Version to fetch slab data for one operator.
     */
    @FormUrlEncoded
    @POST("OperatorSlabCommission")
    Call<SlabPojo> slabdeata(@Field("Tokenid") String TokenID,
                             @Field("Operator") String Operator,
                             @Field("Version") String comapny);


    @FormUrlEncoded
    @POST("PackageList")
    Call<PackageListPojo> pakagelist(@Field("Tokenid") String TokenID);


    /**
     * Sends PackageName, PackageType and an IP string, and no Version field.
     */
    @FormUrlEncoded
    @POST("AddPackage")
    Call<PakagePojo> addpakage(@Field("Tokenid") String TokenID,
                               @Field("PackageName") String PackageName,
                               @Field("PackageType") String PackageType,
                               @Field("IP") String IP);




    /**
     * Uses TokenID with a capital D, unlike most form calls, and sends the DTH number under the
     * DTHNO key.
     */
    @FormUrlEncoded
    @POST("DTHHeavyRequest")
    Call<DthHaeavePojo> dthheavy(@Field("TokenID") String TokenID,
                                 @Field("Operator") String Operator,
                                 @Field("DTHNO") String DTHNO,
                                 @Field("Version") String version);




    /**
     * Posts the token and Version to Mode, and the result parses into ModePojo.
     */
    @FormUrlEncoded
    @POST("Mode")
    Call<ModePojo> modedata(@Field("Tokenid") String TokenID,
                            @Field("Version") String version);



    /**
     * Posts the token and Version to BankDetails, and the result parses into BankDetalePojo.
     */
    @FormUrlEncoded
    @POST("BankDetails")
    Call<BankDetalePojo> bankdetailedata(@Field("Tokenid") String TokenID,
                                         @Field("Version") String version);




    /**
     * Nine fields, and BranchName is the last parameter even though it follows Version. Positional
     * callers must keep that order.
     */
    @FormUrlEncoded
    @POST("AddBank")
    Call<AddbankPojo> addbankdata(@Field("Tokenid") String TokenID,
                                  @Field("BankName") String BankName,
                                  @Field("Accountno") String Accountno,
                                  @Field("IFSCCode") String IFSCCode,
                                  @Field("HolderName") String HolderName,
                                  @Field("Type") String Type,
                                  @Field("ID") String ID,
                                  @Field("Version") String version,
                                  @Field("BranchName") String BranchName);



    /**
     * Posts the token and Version to YourBankList, and the result parses into YourBankListPojo.
     */
    @FormUrlEncoded
    @POST("YourBankList")
    Call<YourBankListPojo> YourBankListdata(@Field("Tokenid") String TokenID,
                                         @Field("Version") String version);



    /**
     * Uses different keys than addbankdata for the same kinds of data: AccountNumber vs Accountno,
     * IFSC vs IFSCCode, AccountHolderName vs HolderName, and lowercase id vs ID. No Version is
     * sent.
     */
    @FormUrlEncoded
    @POST("UpdateBank")
    Call<UpdateBankPojo> updatebankdata(@Field("Tokenid") String TokenID,
                                        @Field("BankName") String BankName,
                                        @Field("AccountNumber") String AccountNumber,
                                        @Field("IFSC") String IFSC,
                                        @Field("AccountHolderName") String AccountHolderName,
                                        @Field("id") String id);




    /**
     * Only UserName is sent beside the token.
     */
    @FormUrlEncoded
    @POST("UpdateUserprofile")
    Call<UpdateUserProfilePojo> updateuserprofile(@Field("Tokenid") String TokenID,
                                                  @Field("UserName") String UserName);



    /**
     * The path and the id key are both lower case, matching the id key of updatebankdata.
     */
    @FormUrlEncoded
    @POST("deletebank")
    Call<DeleteBank> deletebankdata(@Field("Tokenid") String TokenID,
                                    @Field("id") String id);


    /**
     * Eight fields, including Password and a Type string, all sent as plain form values.
     */
    @FormUrlEncoded
    @POST("AddMember")
    Call<AddMemberPojo> addmemberdata(@Field("Tokenid") String TokenID,
                                      @Field("Name") String Name,
                                      @Field("ShopName") String ShopName,
                                      @Field("MobileNo") String MobileNo,
                                      @Field("EmailID") String EmailID,
                                      @Field("Password") String Password,
                                      @Field("Type") String Type,
                                      @Field("Version") String version);



    /**
     * Shares the AddmemberOtp response type with otpcheckto, so the send and the check parse into
     * the same shape.
     */
    @FormUrlEncoded
    @POST("Addmemberotpsend")
    Call<AddmemberOtp> addmemberotp(@Field("Tokenid") String TokenID,
                                    @Field("Mobileno") String mobileno);



    /**
     * The OTP goes under a lowercase otp key, while other OTP calls here use OTP.
     */
    @FormUrlEncoded
    @POST("AddmemberActivecheck")
    Call<AddmemberOtp> otpcheckto(@Field("Tokenid") String TokenID,
                                  @Field("Mobileno") String mobileno,
                                  @Field("otp") String OTP);


    /**
     * Sends BenificaryId and remitter_id, spelled as they stand.
     */
    @FormUrlEncoded
    @POST("DeleteBeneficary")
    Call<DeletBenficiaryPojo> delete_verify_Otp(@Field("Tokenid") String TokenID,
                                                @Field("BenificaryId") String BenificaryId,
                                                @Field("remitter_id") String remitterid);


    /**
     * Identical in keys and return type to search_callback, so this call produces the same
     * Searchno request.
     */
    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> remitter_callback(@Field("Tokenid") String TokenID,
                                     @Field("Mobileno") String Mobileno);



    /**
     * Uses remitter_id with an underscore, while reSendverify_Otp and otpvalidate use Remitterid.
     */
    @FormUrlEncoded
    @POST("AddnewBenficiary")
    Call<Pojo_AddBeneficiary> add_Beneficiary(@Field("Tokenid") String TokenID,
                                              @Field("Mobileno") String Mobileno,
                                              @Field("Beneficiaryname") String Beneficiaryname,
                                              @Field("Account_no") String Account_no,
                                              @Field("remitter_id") String remitter_id,
                                              @Field("IFSC") String IFSC);



    /**
     * Reuses Pojo_AddBeneficiary as its response type, matching add_Beneficiary.
     */
    @FormUrlEncoded
    @POST("ResendVarifyotp")
    Call<Pojo_AddBeneficiary> reSendverify_Otp(@Field("Tokenid") String TokenID,
                                               @Field("Beneficiaryid") String Beneficiaryid,
                                               @Field("Remitterid") String remitterid);


    /**
     * Six fields, including RequestNo and Beneficiaryid. The response parses into
     * PojoRemitterValidate.
     */
    @FormUrlEncoded
    @POST("Varifyotp")
    Call<PojoRemitterValidate> otpvalidate(@Field("Tokenid") String TokenID,
                                           @Field("Mobileno") String mobileno,
                                           @Field("Remitterid") String remitterid,
                                           @Field("RequestNo") String requestno,
                                           @Field("Beneficiaryid") String beneficiaryid,
                                           @Field("OTP") String OTP);


    /**
     * Twelve form fields with no Version key. Amount and Reinitiate are plain strings, and a null
     * optional value such as Opcode is dropped from the body.
     */
    @FormUrlEncoded
    @POST("Moneytrasfer")
    Call<Pojo_Money_Transfer> moneyTransfer(@Field("Tokenid") String TokenID,
                                            @Field("Mobileno") String Mobileno,
                                            @Field("Beneficiarycode") String Beneficiarycode,
                                            @Field("Beneficiaryname") String Beneficiaryname,
                                            @Field("Beneficiarymobile") String Beneficiarymobile,
                                            @Field("Account_no") String Account_no,
                                            @Field("IFSC") String IFSC,
                                            @Field("Amount") String Amount,
                                            @Field("Transfertype")String transfertype,
                                            @Field("Reinitiate")String Reinitiate,
                                            @Field("Opcode")String Opcode,
                                            @Field("Bankname")String Bankname
                                            );




    /**
     * The apimember_id query value comes from the parameter named Mobile, and the circle key is
     * spelled cricle exactly as written.
     */
    @GET("Operatorplan")
    Call<PojoBrowser> browserplan(@Query("apimember_id") String Mobile,
                                        @Query("api_password") String api_password,
                                        @Query("cricle") String cricle,
                                        @Query("operatorcode") String operatorcode);


    /**
     * This relative path has a segment, so it resolves beneath the base URL path, unlike the
     * root-absolute /Recharge paths. It takes the same fields as VerfyBene_method plus Amount and
     * returns the same VerfyBenePojo.
     */
    @FormUrlEncoded
    @POST("DMT/BeneAmount")
    Call<VerfyBenePojo> money_transfer(@Field("TokenID") String TokenId,
                                                @Field("MobileNo") String MobileNo,
                                                @Field("Version") String version,
                                                @Field("BeneName") String BeneName,
                                                @Field("BeneMobileNo") String BeneMobileNo,
                                                @Field("AccountNo") String AccountNo,
                                                @Field("BankName") String BankName,
                                                @Field("IFSC") String IFSC,
                                                @Field("MediumId") String MediumId,
                                                @Field("Amount") String Amount);

    /**
     * Third Searchno declaration, sending the same Tokenid and Mobileno keys and returning
     * Pojo_Search_No.
     */
    @FormUrlEncoded
    @POST("Searchno")
    Call<Pojo_Search_No> beneficiarylist_call(@Field("Tokenid") String token,
                                              @Field("Mobileno") String mobile);

    /**
     * GET on DMRBankList with Tokenid in the query. It is separate from the DMTBankList POST
     * below, which has a different path, key case and response type.
     */
    @GET("DMRBankList")
    Call<Pojo_Beneficiary_Bank_List> beneficary_bank_list(@Query("Tokenid") String token);



    /**
     * Form POST whose only field is TokenID, with a capital D.
     */
    @FormUrlEncoded
    @POST("DMTBankList")
    Call<DMTBankListPojo> DMTBankList_method_dmt(@Field("TokenID") String TokenID);



    /**
     * Posts TokenID and Version to DMTReport, and the result parses into DMTListPojo.
     */
    @FormUrlEncoded
    @POST("DMTReport")
    Call<DMTListPojo> dmtlistPojo(@Field("TokenID") String TokenID,
                                  @Field("Version") String version);


    /**
     * Sends TokenID, MobileNo and Version, in the capitalisation the DMT endpoints use.
     */
    @FormUrlEncoded
    @POST("DMTLogin")
    Call<DMTPojo> dmtlogin_method(@Field("TokenID") String TokenID,
                                  @Field("MobileNo") String MobileNo,
                                  @Field("Version") String version);




    /**
     * Posts the same three fields as dmtlogin_method, but to DMTOTPRequest.
     */
    @FormUrlEncoded
    @POST("DMTOTPRequest")
    Call<OtpDmtPojo> dmtotp_method(@Field("TokenID") String TokenID,
                                  @Field("MobileNo") String MobileNo,
                                  @Field("Version") String version);




    @FormUrlEncoded
    @POST("DMTOTPRequest")
    Call<OtpDmtPojo> resenddmtotp_method(@Field("TokenID") String TokenID,
                                         @Field("MobileNo") String MobileNo,
                                         @Field("Type") String type,
                                         @Field("Version") String version);




    /**
     * Nine fields, and OTP is sent with the registration data in the same request. DOB and PinCode
     * are plain strings with no format check here.
     */
    @FormUrlEncoded
    @POST("RegisterDMT")
    Call<RegisterPojo> dmtrigester_method(@Field("TokenID") String TokenID,
                                   @Field("MobileNo") String MobileNo,
                                   @Field("Version") String version,
                                   @Field("Name") String Name,
                                   @Field("Address") String Address,
                                   @Field("DOB") String DOB,
                                   @Field("LastName") String LastName,
                                   @Field("OTP") String OTP,
                                   @Field("PinCode") String PinCode);






    /**
     * Relative path under DMT/, sharing every key except Amount with money_transfer, and parsing
     * into the same VerfyBenePojo.
     */
    @FormUrlEncoded
    @POST("DMT/VerfyBene")
    Call<VerfyBenePojo> VerfyBene_method(@Field("TokenID") String TokenID,
                                         @Field("MobileNo") String MobileNo,
                                         @Field("Version") String Version,
                                         @Field("BeneName") String BeneName,
                                         @Field("BeneMobileNo") String BeneMobileNo,
                                         @Field("AccountNo") String AccountNo,
                                         @Field("BankName") String BankName,
                                         @Field("IFSC") String IFSC,
                                         @Field("MediumId") String MediumId);

    /**
     * Posts eight beneficiary fields to AddBeneficary, with no Type field.
     */
    @FormUrlEncoded
    @POST("AddBeneficary")
    Call<BenficiaryPojo> addbaneficiary_method(@Field("TokenID") String TokenID,
                                         @Field("MobileNo") String MobileNo,
                                         @Field("Version") String Version,
                                         @Field("BeneName") String BeneName,
                                         @Field("BeneMobileNo") String BeneMobileNo,
                                         @Field("AccountNo") String AccountNo,
                                         @Field("BankName") String BankName,
                                         @Field("IFSC") String IFSC);




    /**
     * Same path and fields as addbaneficiary_method plus Type. With a null Type the two requests
     * are identical.
     */
    @FormUrlEncoded
    @POST("AddBeneficary")
    Call<BenficiaryPojo> resensaddbaneficiary_method(@Field("TokenID") String TokenID,
                                               @Field("MobileNo") String MobileNo,
                                               @Field("Version") String Version,
                                               @Field("BeneName") String BeneName,
                                               @Field("BeneMobileNo") String BeneMobileNo,
                                               @Field("AccountNo") String AccountNo,
                                               @Field("BankName") String BankName,
                                               @Field("IFSC") String IFSC,
                                                     @Field("Type") String Type);


    /**
     * Sends CustomerNo and BeneAccountNo, not the MobileNo and AccountNo keys the add calls use,
     * so the values must go under these names.
     */
    @FormUrlEncoded
    @POST("BeneficaryOTPVerfy")
    Call<BenficiaryPojo> BeneficaryOTPVerfy(@Field("TokenID") String tokenID,
                                     @Field("CustomerNo") String CustomerNo,
                                     @Field("Version") String version,
                                     @Field("BeneMobileNo") String BeneMobileNo,
                                     @Field("BeneAccountNo") String BeneAccountNo,
                                     @Field("OTP") String OTP);



    /**
     * PinCheck is not imported, so the response type resolves to a class in package
     * solnono.recharge.solnono. Tokenid is the only field.
     */
    @FormUrlEncoded
    @POST("PinCheck")
    Call<PinCheck> PinCheck_method(@Field("Tokenid") String Tokenid);



    /**
     * GET form of OperatorFetch, sending credentials and Mobileno as query parameters and parsing
     * into OpretorFatchPojo instead of automatic_fetch_operator_pojo.
     */
    @GET("OperatorFetch")
    Call<OpretorFatchPojo> geopretors(@Query("apimember_id") String MemberId,
                                      @Query("api_password") String passwor,
                                      @Query("Mobileno") String Mobileno);



    /**
     * GET whose Opcode key is capitalised while mobile_no and the credential keys are lower case,
     * all URL-encoded by Retrofit.
     */
    @GET("DTHINFOCheck")
    Call<InfoDthPojo> infodata(@Query("apimember_id") String MemberId,
                                @Query("api_password") String api_password,
                                @Query("Opcode") String opcode,
                                @Query("mobile_no") String mobile_no);

    }
