// Stand-in for the Yodo1 MAS ad SDK: the error passed to a failed init (the stand-in's init never fails).
package com.yodo1.mas.error;

public class Yodo1MasError {
}
