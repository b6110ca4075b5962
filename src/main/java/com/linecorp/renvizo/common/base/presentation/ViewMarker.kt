/*
 * Declares an empty interface, so implementing it adds no members.
 */
package com.linecorp.renvizo.common.base.presentation

interface ViewMarker
