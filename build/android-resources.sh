#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of each AAR that dependency:copy-dependencies
# left in target/aars onto the class path, then has Debian's aapt make R and target/resources.ap_.
set -eu
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes target/generated-sources/r
res=() packages=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../../../$aar")
  case "$name" in androidx.test*) classes=target/test-classes ;; *) classes=target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$OLDPWD/$jar")
  done
  [ -d "$dir/res" ] && res+=("$dir/res")
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case " ${packages[*]} " in *" $package "*) ;; *) packages+=("$package") ;; esac
  fi
done
# The leftmost -S wins: the app's own resources, then the libraries that style and lay it out.
ordered=()
for first in design appcompat-v7 recyclerview-v7 recyclerviewfastscroller; do
  for dir in "${res[@]}"; do case "$dir" in */*."$first"/res) ordered+=(-S "$dir") ;; esac; done
done
for dir in "${res[@]}"; do
  case " ${ordered[*]} " in *" $dir "*) ;; *) ordered+=(-S "$dir") ;; esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${ordered[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_ 2>&1
