/*
 * Lets Kotlin lambdas register Play services Task listeners on a chosen Executor. Each function
 * wraps its lambda in the matching listener interface, hands it to the Task's own method and
 * returns the same Task, so registrations can be chained.
 */
package com.garbezo.rosetta.lib.passport.lib

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

fun <TResult> Task<TResult>.addOnSuccessListener(
        executor: Executor,
        listener: (TResult) -> Unit
): Task<TResult> = addOnSuccessListener(executor, OnSuccessListener(listener))

/**
 * The listener receives the Exception that the task failed with.
 */
fun <TResult> Task<TResult>.addOnFailureListener(
        executor: Executor,
        listener: (Exception) -> Unit
): Task<TResult> = addOnFailureListener(executor, OnFailureListener(listener))

fun <TResult> Task<TResult>.addOnCompleteListener(
        executor: Executor,
        listener: (Task<TResult>) -> Unit
): Task<TResult> = addOnCompleteListener(executor, OnCompleteListener(listener))

/**
 * The listener takes no arguments and runs when the task is canceled.
 */
fun <TResult> Task<TResult>.addOnCanceledListener(
        executor: Executor,
        listener: () -> Unit
): Task<TResult> = addOnCanceledListener(executor, OnCanceledListener(listener))
