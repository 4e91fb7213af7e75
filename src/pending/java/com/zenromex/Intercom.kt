/*
 * Holder for an exception whose message combines a failure's code and description.
 */
package com.zenromex

import unnamed.IntercomFailure

class Intercom {
    internal class IntercomException(error: IntercomFailure) :
        Exception("Intercom error: ${error.code} - ${error.description}")
}
