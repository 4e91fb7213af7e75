/*
 * Builds autofill content-type keys once, in the static initializer, by passing each field-name
 * string to ComposeUtils3.encodeParam in the order listed. Only three results are kept: password,
 * emailAddress and phoneNumber. The results of all the other calls are dropped, so those calls
 * matter only for whatever encodeParam does as a side effect. The shared instance has no fields of
 * its own and carries no state.
 */
package unnamed;

public final class AutofillTypes {
    /**
     * Singleton handle; every useful value is a static field, so this object holds nothing.
     */
    public static final AutofillTypes instance = new AutofillTypes();
    public static final ContentTypeKey password;
    public static final ContentTypeKey emailAddress;
    public static final ContentTypeKey phoneNumber;

    static {
        // Class initialization runs this block before another class can read the three final
        // fields, so they are never seen unassigned; this call's result, like each other
        // unassigned call's, is discarded.
        ComposeUtils3.encodeParam("username");
        password = ComposeUtils3.encodeParam("password");
        emailAddress = ComposeUtils3.encodeParam("emailAddress");
        ComposeUtils3.encodeParam("newUsername");
        ComposeUtils3.encodeParam("newPassword");
        ComposeUtils3.encodeParam("postalAddress");
        ComposeUtils3.encodeParam("postalCode");
        ComposeUtils3.encodeParam("creditCardNumber");
        ComposeUtils3.encodeParam("creditCardSecurityCode");
        ComposeUtils3.encodeParam("creditCardExpirationDate");
        ComposeUtils3.encodeParam("creditCardExpirationMonth");
        ComposeUtils3.encodeParam("creditCardExpirationYear");
        ComposeUtils3.encodeParam("creditCardExpirationDay");
        ComposeUtils3.encodeParam("addressCountry");
        ComposeUtils3.encodeParam("addressRegion");
        ComposeUtils3.encodeParam("addressLocality");
        ComposeUtils3.encodeParam("streetAddress");
        ComposeUtils3.encodeParam("extendedAddress");
        ComposeUtils3.encodeParam("extendedPostalCode");
        ComposeUtils3.encodeParam("personName");
        ComposeUtils3.encodeParam("personGivenName");
        ComposeUtils3.encodeParam("personFamilyName");
        ComposeUtils3.encodeParam("personMiddleName");
        ComposeUtils3.encodeParam("personMiddleInitial");
        ComposeUtils3.encodeParam("personNamePrefix");
        ComposeUtils3.encodeParam("personNameSuffix");
        // Assigned near the end of the sequence, after every name-related call before it has run.
        phoneNumber = ComposeUtils3.encodeParam("phoneNumber");
        ComposeUtils3.encodeParam("phoneNumberDevice");
        ComposeUtils3.encodeParam("phoneCountryCode");
        ComposeUtils3.encodeParam("phoneNational");
        ComposeUtils3.encodeParam("gender");
        ComposeUtils3.encodeParam("birthDateFull");
        ComposeUtils3.encodeParam("birthDateDay");
        ComposeUtils3.encodeParam("birthDateMonth");
        ComposeUtils3.encodeParam("birthDateYear");
        ComposeUtils3.encodeParam("smsOTPCode");
    }
}
