// Stand-in for a renamed Firebase installations internal (net/fendabex/Http1Codec.build): one stored
// installation entry.
package installations

class RegistrationEntry(
    @JvmField val firebaseInstallationId: String?,
    @JvmField val registrationStatus: Int,
    @JvmField val authToken: String?,
    @JvmField val refreshToken: String?,
    @JvmField val expiresInSecs: Long?,
    @JvmField val tokenCreationEpochInSecs: Long?,
    @JvmField val fisError: String?
)
