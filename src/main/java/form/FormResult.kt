package form

/** A form's load state (success, loading or error), as the onboarding wizard's screen keys its view state on it. */
typealias FormResult = app.result.ResultStatus
