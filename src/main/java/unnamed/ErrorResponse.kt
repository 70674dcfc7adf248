package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A NAS error answer with the list of rules a password breaks (error 5013), as the password checks
 * parse it from the message of their Failure (in ui/password/viewmodel).
 */
data class ErrorResponse(
    @SerializedName("error_code") val code: String = "0",
    @SerializedName("errors") val errors: List<Int> = emptyList(),
)
