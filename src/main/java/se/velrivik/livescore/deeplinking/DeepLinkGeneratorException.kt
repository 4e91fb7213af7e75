package se.velrivik.livescore.deeplinking

import io.branch.referral.BranchError

class DeepLinkGeneratorException : RuntimeException {
    constructor(message: String) : super(message)
    /**
     * Builds the message as "[errorCode] - message" from the BranchError and delegates to the String
     * constructor.
     */
    constructor(branchError: BranchError) : this("[${branchError.errorCode}] - ${branchError.message}")
}
