package se.velrivik.livescore.deeplinking

import io.branch.referral.BranchError

class DeepLinkGeneratorException : RuntimeException {
    constructor(message: String) : super(message)
    /**
     * Builds the message as "[a()] - b()" from the BranchError and delegates to the String
     * constructor.
     */
    constructor(branchError: BranchError) : this("[${branchError.a()}] - ${branchError.b()}")
}
